package billing;

import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import local.LocalRepository;
import repository.Repository;

/**
 * What the billing view models use: registering a purchased subscription keeps it on disk and
 * marks the user as paid; the store's purchases come from the billing client.
 */
public class BillingRepository {
    private final Repository repository;
    private final LocalRepository localRepository;
    private final BillingClientLifecycle billingLifecycle;

    private BillingRepository(Repository repository, LocalRepository localRepository, BillingClientLifecycle billingLifecycle) {
        this.repository = repository;
        this.localRepository = localRepository;
        this.billingLifecycle = billingLifecycle;
    }

    public static BillingRepository create(Repository repository, LocalRepository localRepository, BillingClientLifecycle billingLifecycle) {
        return new BillingRepository(repository, localRepository, billingLifecycle);
    }

    public void registerSubscription(String sku, String purchaseToken) {
        repository.saveSubscription(sku, purchaseToken);
        localRepository.setPaid(true);
    }

    public BillingClientLifecycle getBillingLifecycle() {
        return billingLifecycle;
    }
}
