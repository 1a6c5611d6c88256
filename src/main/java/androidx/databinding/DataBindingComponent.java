package androidx.databinding;

/**
 * What the data binding compiler generates when no binding adapter needs an instance: an empty
 * component that DataBindingUtil hands to every binding.
 */
public interface DataBindingComponent {
}
