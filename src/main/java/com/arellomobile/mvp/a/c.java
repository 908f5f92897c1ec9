package com.arellomobile.mvp.a;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores commands. Uses caching strategies from each command
 *
 * @param <View> Mvp view that extends {@link MvpView}
 */
public class c<View extends MvpView> {
	/**
	 * Commands are kept and replayed in this order. Strategies decide what enters or leaves this
	 * list.
	 */
	private List<b<View>> a = new ArrayList<b<View>>();
	private Map<Class<? extends com.arellomobile.mvp.a.a.c>, com.arellomobile.mvp.a.a.c> b = new HashMap<Class<? extends com.arellomobile.mvp.a.a.c>, com.arellomobile.mvp.a.a.c>();

	/**
	 * Add command to queue and use specified command strategy
	 *
	 * @param command Command which will be added to queue with associated strategy
     */
    public void a(b<View> command) {
        // The queue never adds the command itself. The strategy decides whether and where it goes.
        c(command).a(a, command);
	}

	/**
	 * Remove command from queue and use specified command strategy
	 *
	 * @param command Command which will be removed from queue with associated strategy
     */
    public void b(b<View> command) {
        c(command).b(a, command);
	}

	/**
	 * Get associated command strategy instance
	 *
	 * @param command Command from which strategy need to be taken
     * @return strategy for specified command
     */
    private com.arellomobile.mvp.a.a.c c(b<View> command) {
		// A new strategy is created reflectively only when this lookup returns null.
		com.arellomobile.mvp.a.a.c strategy = (com.arellomobile.mvp.a.a.c) com.arellomobile.mvp.MoxyReflector.getStrategy(command.a());

        if (strategy == null) {
			try {
                // This needs an accessible no-argument constructor. Failures are rethrown as
                // IllegalArgumentException naming the command.
                strategy = command.a().newInstance();
			} catch (InstantiationException e) {
                throw new IllegalArgumentException("Unable to create state strategy: " + command.toString());
			} catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Unable to create state strategy: " + command.toString());
			}

            // Cache strategy instance
            b.put(command.a(), strategy);
		}

        return strategy;
	}

	/**
     * Check if queue is empty
	 *
	 * @return is queue empty
     */
    public boolean a() {
        return a.isEmpty();
	}

	/**
     * Make copy of queued commands. If view state does not contain a queued command, it is applied to the view and removed from the queue
	 *
	 * @param v MvpView to apply viewstate
	 * @param viewState state of MvpView
     */
    public void a(View v, Set<b<View>> viewState) {
        // Iterates over a copy because b(command) lets the strategy remove entries from the list
        // being walked.
        for (b<View> command : new ArrayList<b<View>>(a)) {
            if (!viewState.contains(command)) {
                // Only commands not already in the view's state are applied, in queue order. Each
                // is then passed to its strategy's removal hook.
                command.a(v);
                b(command);
            }
		}
	}
}
