package androidx.databinding;

/**
 * The binding component that the data binding compiler generates for each app; the runtime names it
 * but does not ship it. No binding adapter of this app is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
