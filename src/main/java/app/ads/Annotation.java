/*
 * Holds an ad unit's ordered image list, a list of extra images, and an optional start and end
 * image. fromTemplate builds an instance from a template that carries at most one image. The two
 * lists are created once in the constructor and grow through addItem and addExtra. getItems and
 * getExtras return new ArrayList copies, so adding to or removing from a returned list leaves the
 * stored lists unchanged.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.media.ImageData2;

public class Annotation extends AdUnit {

    @NonNull
    public final List<ImageData2> items;

    @NonNull
    public final List<ImageData2> extras;
    @Nullable
    public ImageData2 startItem;
    @Nullable
    public ImageData2 endItem;

    public Annotation() {
        super();
        this.items = new ArrayList<>();
        this.extras = new ArrayList<>();
    }

    @NonNull
    public static Annotation create() {
        return new Annotation();
    }

    @NonNull
    public static Annotation fromTemplate(@NonNull Template template) {
        // The id is copied even when the template has no image URL; in that case the item list
        // stays empty and the template's stats and metadata are not carried over.
        Annotation annotation = create();
        annotation.setId(template.getId());
        String imageUrl = template.getImageUrl();

        if (imageUrl != null) {
            // The single image takes its size from the template's width and height, and becomes
            // the first and only item.
            final ImageData2 image = ImageData2.fromUrl(imageUrl, template.getWidth(), template.getHeight());
            annotation.addItem(image);
            annotation.getStats().merge(template.getStats(), 0);
            annotation.metadata = template.metadata;
        }

        return annotation;
    }

    @NonNull
    public List<ImageData2> getItems() {
        return new ArrayList<>(items);
    }

    public void setEndItem(@Nullable final ImageData2 endItem) {
        this.endItem = endItem;
    }

    public void setStartItem(@Nullable ImageData2 startItem) {
        this.startItem = startItem;
    }

    public void addExtra(@NonNull final ImageData2 extra) {
        this.extras.add(extra);
    }

    public void addItem(@NonNull final ImageData2 item) {
        this.items.add(item);
    }

    @NonNull
    public List<ImageData2> getExtras() {
        return new ArrayList<>(extras);
    }

    @Nullable
    public ImageData2 getEndItem() {
        return endItem;
    }

    @Nullable
    public ImageData2 getStartItem() {
        return startItem;
    }
}
