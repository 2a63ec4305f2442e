package model;

/**
 * A named item a picker can hold as its selection (AppState.selectedFont).
 */
public interface ListItem {
    String getName();
}
