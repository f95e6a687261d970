package androidx.databinding;

// The data-binding compiler writes this interface; the binding classes take it, and it holds no adapters.
public interface DataBindingComponent {
}
