package androidx.databinding;

/**
 * The runtime refers to this interface but does not ship it.
 */
public interface DataBindingComponent {
}
