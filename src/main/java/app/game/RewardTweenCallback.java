/*
 * Runs when the reward wheel's spin tween ends: it calls RewardState.finishSpin, awards the prize
 * for the landed segment, then updates the spin button and status text. Segment indexes 0 to 19
 * map to fixed chip amounts or extra spins; any other index awards nothing. With no saved spins
 * left, tryConsumeEntry picks between the video button and the cash button with their hints;
 * otherwise the label shows the bonus title followed by the remaining spin count.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RewardTweenCallback implements TweenCallback {

    private RewardState rewardState;


    RewardTweenCallback(RewardState rewardState) {
        this.rewardState = rewardState;
    }

    @Override
    public final void onEvent(int eventType, BaseTween<?> tween) {
        // selectedIndex is read only after finishSpin has been called.
        RewardState.finishSpin(rewardState);
        System.out.println(rewardState.selectedIndex);
        // For example, index 16 awards 1000000 chips and index 6 adds five spins; indexes 3, 6,
        // 13, 15 and 18 give spins, every other case gives chips.
        switch (rewardState.selectedIndex) {
            case 0: {
                rewardState.awardChips(15000);
                break;
            }
            case 1: {
                rewardState.awardChips(500);
                break;
            }
            case 2: {
                rewardState.awardChips(40000);
                break;
            }
            case 3: {
                rewardState.addSpins(1);
                break;
            }
            case 4: {
                rewardState.awardChips(20000);
                break;
            }
            case 5: {
                rewardState.awardChips(5000);
                break;
            }
            case 6: {
                rewardState.addSpins(5);
                break;
            }
            case 7: {
                rewardState.awardChips(75000);
                break;
            }
            case 8: {
                rewardState.awardChips(100);
                break;
            }
            case 9: {
                rewardState.awardChips(25000);
                break;
            }
            case 10: {
                rewardState.awardChips(1000);
                break;
            }
            case 11: {
                rewardState.awardChips(50000);
                break;
            }
            case 12: {
                rewardState.awardChips(10000);
                break;
            }
            case 13: {
                rewardState.addSpins(2);
                break;
            }
            case 14: {
                rewardState.awardChips(2500);
                break;
            }
            case 15: {
                rewardState.addSpins(3);
                break;
            }
            case 16: {
                rewardState.awardChips(1000000);
                break;
            }
            case 17: {
                rewardState.awardChips(7500);
                break;
            }
            case 18: {
                rewardState.addSpins(10);
                break;
            }
            case 19: {
                rewardState.awardChips(30000);
                break;
            }
        }

        // A missing spin key reads as 0, the same as having no spins left.
        if (rewardState.context.preferences.getInteger(GameConstants.spinKey, 0) == 0) {
            if (rewardState.context.tryConsumeEntry()) {
                rewardState.spinButton.setDrawable(rewardState.videoButton);
                rewardState.statusLabel.setText(rewardState.videoHint);
            } else {
                rewardState.spinButton.setDrawable(rewardState.cashButton);
                rewardState.statusLabel.setText(rewardState.cashHint);
            }
        } else {
            // With 3 spins saved the label is bonusTitle directly followed by 3; no separator is
            // added here.
            rewardState.statusLabel.setText(rewardState.bonusTitle + rewardState.context.preferences.getInteger(GameConstants.spinKey, 0));
        }
    }
}
