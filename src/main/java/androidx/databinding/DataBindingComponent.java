package androidx.databinding;

/**
 * Written by hand where the data-binding compiler would generate it: the component that carries
 * the app's binding adapters (the app declares none).
 */
public interface DataBindingComponent {
}
