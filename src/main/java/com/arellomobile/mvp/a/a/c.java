package com.arellomobile.mvp.a.a;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * Command queue strategy for commands
 */
public interface c {
    /**
     * Called when a command is added to the queue
     */
    <View extends MvpView> void a(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand);

    /**
     * Called when a command is removed from the queue
     */
    <View extends MvpView> void b(List<com.arellomobile.mvp.a.b<View>> currentState, com.arellomobile.mvp.a.b<View> incomingCommand);
}
