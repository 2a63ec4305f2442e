package model;

/**
 * A named item a picker can hold as its selection (AppState.selectedItem).
 */
public interface ListItem {
    String getName();
}
