package local;

import apprepository.AppRepository;
import helper.AppHelper;

/**
 * Changes the app's account state on the main thread, where the screens read it.
 */
public class LocalRepository {
    private final AppHelper helper;
    private final AppRepository appRepository;

    private LocalRepository(AppHelper helper, AppRepository appRepository) {
        this.helper = helper;
        this.appRepository = appRepository;
    }

    public static LocalRepository create(AppHelper helper, AppRepository appRepository) {
        return new LocalRepository(helper, appRepository);
    }

    public void setPaid(boolean paid) {
        helper.runOnMain(() -> appRepository.setPaid(paid));
    }
}
