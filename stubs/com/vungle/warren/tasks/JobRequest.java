/*
 * Stand-in for the Vungle SDK's job request: a tag, a delay, whether it replaces pending jobs
 * of its tag, and the network it needs (1: any connection).
 */
package com.vungle.warren.tasks;

public class JobRequest {
    private final String tag;
    private long delay;
    private final boolean updateCurrent;
    private final int networkType;

    public JobRequest(String tag, long delay, boolean updateCurrent, int networkType) {
        this.tag = tag;
        this.delay = delay;
        this.updateCurrent = updateCurrent;
        this.networkType = networkType;
    }

    public JobRequest copy() {
        return new JobRequest(tag, delay, updateCurrent, networkType);
    }

    public String getTag() {
        return tag;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public int getNetworkType() {
        return networkType;
    }
}
