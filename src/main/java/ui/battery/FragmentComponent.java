package ui.battery;

// Entry point through which the fragment's dependencies are injected.
public interface FragmentComponent {}
