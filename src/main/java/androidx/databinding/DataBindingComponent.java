package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes into each app: it has no
 * binding adapters of its own, so the interface is empty.
 */
public interface DataBindingComponent {
}
