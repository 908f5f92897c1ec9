package com.arellomobile.mvp.a.a;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Add new command to the end of queue (without any checks).
 */
public class a_2 implements c {
    @Override
    public <View extends MvpView> void a(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand) {
        // There is no duplicate check, so repeated commands each get their own entry.
        currentState.add(incomingCommand);
    }

    /**
     * Removal is a no-op, so commands stay queued after being applied.
     */
    @Override
    public <View extends MvpView> void b(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand) {
        // Do nothing
    }
}
