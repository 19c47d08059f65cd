package android.databinding;

/**
 * What the data binding compiler generates for the app: the component handed to bindings. The app
 * has no @BindingAdapter instance methods, so it declares nothing.
 */
public interface DataBindingComponent {
}
