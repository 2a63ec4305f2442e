package model;

import android.graphics.Typeface;

/**
 * A font of the styling screens: the name stored with a document and its typeface.
 */
public class TextFontItem implements ListItem {
    public String name;
    public Typeface typeface;
    public boolean selected;

    public TextFontItem(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    @Override
    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
