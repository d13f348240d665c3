package data;

// DOC: An interface providing a common pattern for data sources，and the class which implements it can hold a collection of data which can be indexed

public interface IndexedDataSource<T> {

    /**
     * getCount gives how many items there are, and implementations expose them by index.
     */
    int getCount();
    T getItem(int index);
}
