package androidx.databinding;

/**
 * The data-binding compiler generates this interface in an Android build; databinding-runtime
 * names it but does not ship it. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
