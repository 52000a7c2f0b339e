/*
 * Options offered for creating a game, filled by Gson from RouletteModel.getRouletteSelect.
 * Admission tickets and participant counts arrive as lists of strings, so a caller must parse each
 * chosen value before passing it to createGame's int parameters.
 */
package com.dratavan.xchat_android_core.room.roulette.bean;

import java.io.Serializable;
import java.util.List;

public class RouletteSelectBean implements Serializable {

//    门票
    private List<String> admissionTickets;
    //    参与人数
    private List<String> participantNumbers;
    //    复活次数
    private int resurrectionLimit;

    /**
     * A single number rather than a list of choices, unlike the other two options.
     */
    public int getResurrectionLimit() {
        return resurrectionLimit;
    }

    public void setResurrectionLimit(int resurrectionLimit) {
        this.resurrectionLimit = resurrectionLimit;
    }

    public List<String> getAdmissionTickets() {
        return admissionTickets;
    }

    public void setAdmissionTickets(List<String> admissionTickets) {
        this.admissionTickets = admissionTickets;
    }

    public List<String> getParticipantNumbers() {
        return participantNumbers;
    }

    public void setParticipantNumbers(List<String> participantNumbers) {
        this.participantNumbers = participantNumbers;
    }
}
