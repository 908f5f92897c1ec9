package com.arellomobile.mvp.a.a;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Does not keep commands in the queue
 */
public class b implements c {
	/**
	 * Commands with this strategy never enter the queue, so they are never replayed.
	 */
	@Override
    public <View extends MvpView> void a(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand) {
		// don't add to current state
	}

	@Override
    public <View extends MvpView> void b(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand) {
		// do nothing
	}
}
