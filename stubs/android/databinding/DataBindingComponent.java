package android.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the bindings here use no instance
 * binding adapters, so it declares none and is passed on (usually null) as given.
 */
public interface DataBindingComponent {
}
