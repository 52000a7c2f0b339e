/*
 * Lombok @Data bean of family scores as longs for four periods, plus two int counts of untreated
 * member requests.
 */
package com.dratavan.cutesound.family.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyOperationBean implements Serializable {
    private long todayScore;
    private long lastMonthScore;
    private long thisMonthScore;
    private long yesterdayScore;
    private int memberUntreatedCount;
    private int memberQuitUntreatedCount;
}
