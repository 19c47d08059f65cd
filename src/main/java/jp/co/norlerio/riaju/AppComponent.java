package jp.co.norlerio.riaju;

/**
 * The Dagger component: one inject method for each class that DaggerAppComponent injects.
 */
public interface AppComponent {
}
