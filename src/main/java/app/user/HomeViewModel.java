package app.user;

import androidx.lifecycle.ViewModel;

/**
 * View model of the home tab. HomeFragment creates it with the fragment's lifecycle and asks it
 * for nothing yet, so it holds no state.
 */
public class HomeViewModel extends ViewModel {
}
