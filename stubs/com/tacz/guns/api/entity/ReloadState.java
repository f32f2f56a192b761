// Stand-in for TaCZ's synced reload state.
package com.tacz.guns.api.entity;

public class ReloadState {
    private StateType stateType = StateType.NOT_RELOADING;

    public StateType getStateType() {
        return stateType;
    }

    public void setStateType(StateType stateType) {
        this.stateType = stateType;
    }

    /**
     * TaCZ has several reloading states; this stub has only one.
     */
    public enum StateType {
        NOT_RELOADING,
        RELOADING;

        public boolean isReloading() {
            return this != NOT_RELOADING;
        }
    }
}
