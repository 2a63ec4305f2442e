package model;

/**
 * A colour swatch of the styling screen: its key ("color_RRGGBB", the name stored with a document
 * and read by PdfExporter.parseColor) and its colour resource id.
 */
public class TextColorItem {
    public String name;
    public int color;
    public boolean checked;

    public TextColorItem(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public int getColorRes() {
        return color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
