/*
 * A mutable set of public fields that one screen fills and the service reads back after Java
 * serialization. Every value stored here, including the list held in dialItems, must therefore be
 * serializable.
 */
package model;

import java.io.Serializable;
import java.util.List;

/** The settings of one redial run, handed from the main screen to the call service. */
public class CallSettings implements Serializable {
    public List<DialItem> dialItems;
    /** Seconds between calls. */
    public int callInterval;
    public boolean isDualSimActive;
    /** 0 = SIM 1, 1 = SIM 2. */
    public int selectedSim;
    public boolean isAutoEndCallActive;
    /** 0 = seconds, 1 = minutes. */
    public int autoEndCallAfterTimeFormat;
    /**
     * The amount is in the unit that autoEndCallAfterTimeFormat selects, so 30 with format 1 means
     * thirty minutes.
     */
    public int autoEndCallAfter;
    public boolean isSpeakerOn;
    public boolean isMicMuted;
    /** Calls placed to each number before the run ends. */
    public int numberOfCalls;

    public CallSettings() {
    }
}
