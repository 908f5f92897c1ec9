package com.arellomobile.mvp.a;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * MvpView states manager
 *
 * @param <View> MvpView interface inherit from {@link MvpView}
 */
public abstract class a_2<View extends MvpView> {
    /**
     * Views which were attached to presenter
     */
    protected Set<View> a = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

	/**
	 * Views which are attaching to a presenter (in other words - applying state)
     */
    protected Set<View> b_3 = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Weak keys let a view's command set go away once the view itself is collected. Each set is
     * handed to the abstract restore method as that view's current state.
     */
    protected Map<View, Set<b<View>>> c_3 = new WeakHashMap<>();

    /**
	 * Restore view state and associate with presenter
	 *
	 * @param view MvpView for attachment
	 */
    public void a(View view) {
		if (view == null) {
			throw new IllegalArgumentException("Mvp view must be not null");
		}

        // If view is already attached, do nothing
        if (!a.add(view)) {
			// add() returns false for a view that is already attached, so its state is never
			// restored twice.
			return;
		}

        // Restore view state
        b_3.add(view);
        // The view is in b_3 only while restore runs, marking it as still applying state.
        a(view, d(view));
        b_3.remove(view);
	}

	/**
	 * Disassociate view from presenter
	 *
	 * @param view MvpView for refusing
	 */
    public void b(View view) {
		a.remove(view);
        b_3.remove(view);
	}

    /**
     * Remove all commands associated with view. Call it if you want to remove view from screen. In other case use {@link #b}
     *
     * @param view View which should forget about all commands
     */
    public void c(View view) {
        // Unlike b(), this drops the view's command set, so a later attach starts from an empty
        // set.
        c_3.remove(view);
	}

	/**
	 * Get commands associated with a view, creating an empty set if there are none
	 *
	 * @param view MvpView to get commands for
     * @return Set of commands to apply
     */
    protected Set<b<View>> d(View view) {
        Set<b<View>> states = c_3.get(view);
        if (states == null) {
            // The new set is stored, so later calls for the same view return this same instance.
            states = new HashSet<>();
            c_3.put(view, states);
        }

		return states;
	}

    protected abstract void a(View view, Set<b<View>> currentState);

	/**
     * Get views which are attached to presenter now
	 *
	 * @return Set of attached views
     */
    public Set<View> a() {
        // Returns the live backing set, not a copy. Entries disappear when their views are
        // collected.
        return a;
	}
}
