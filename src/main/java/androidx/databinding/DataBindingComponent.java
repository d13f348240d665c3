package androidx.databinding;

/**
 * What the data-binding compiler generates: the component interface that binding classes take.
 * The app declares no binding adapters of its own that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
