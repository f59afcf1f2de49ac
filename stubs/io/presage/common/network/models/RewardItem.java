/*
 * Stand-in for the Ogury (Presage) SDK: the reward of an opt-in video.
 */
package io.presage.common.network.models;

/**
 * A reward earned.
 */
public class RewardItem {
}
