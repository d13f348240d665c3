package app.multitype;

/**
 * Tells a multi-type list which item type (layout) an item uses.
 */
public interface MessageTypeResolver<T> {
    int resolveType(T item);
}
