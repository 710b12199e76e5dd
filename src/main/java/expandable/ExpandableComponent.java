package expandable;

/**
 * A view that can be expanded into another one (the FAB of an expandable behaviour).
 */
public interface ExpandableComponent {
}
