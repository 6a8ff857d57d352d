package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Grants the prize at the wheel's current step when the spin tween ends, then refreshes the spin
 * label.
 */
final class RewardTweenCallback implements TweenCallback {

    private RewardState rewardState;


    RewardTweenCallback(RewardState rewardState) {
        this.rewardState = rewardState;
    }

    @Override
    public final void onEvent(int eventType, BaseTween<?> tween) {
        RewardState rewardState = this.rewardState;
        System.out.println(rewardState.step);
        // Each step from 0 to 19 maps to a fixed chip or spin prize. Any other step grants nothing
        // but still refreshes the label.
        switch (rewardState.step) {
            case 0: {
                rewardState.addChips(15000);
                break;
            }
            case 1: {
                rewardState.addChips(500);
                break;
            }
            case 2: {
                rewardState.addChips(40000);
                break;
            }
            case 3: {
                rewardState.addSpins(1);
                break;
            }
            case 4: {
                rewardState.addChips(20000);
                break;
            }
            case 5: {
                rewardState.addChips(5000);
                break;
            }
            case 6: {
                rewardState.addSpins(5);
                break;
            }
            case 7: {
                rewardState.addChips(75000);
                break;
            }
            case 8: {
                rewardState.addChips(100);
                break;
            }
            case 9: {
                rewardState.addChips(25000);
                break;
            }
            case 10: {
                rewardState.addChips(1000);
                break;
            }
            case 11: {
                rewardState.addChips(50000);
                break;
            }
            case 12: {
                rewardState.addChips(10000);
                break;
            }
            case 13: {
                rewardState.addSpins(2);
                break;
            }
            case 14: {
                rewardState.addChips(2500);
                break;
            }
            case 15: {
                rewardState.addSpins(3);
                break;
            }
            case 16: {
                rewardState.addChips(1000000);
                break;
            }
            case 17: {
                rewardState.addChips(7500);
                break;
            }
            case 18: {
                rewardState.addSpins(10);
                break;
            }
            case 19: {
                rewardState.addChips(30000);
                break;
            }
        }

        // With no stored spins, the label shows ready or default text, depending on whether
        // tryConsumeEntry succeeds.
        if (rewardState.game.preferences.getInteger(GameConstants.spinKey, 0) == 0) {
            if (rewardState.game.tryConsumeEntry()) {
                rewardState.icon.setDrawable(rewardState.readyIcon);
                rewardState.label.setText(rewardState.readyText);
            } else {
                rewardState.icon.setDrawable(rewardState.defaultIcon);
                rewardState.label.setText(rewardState.defaultText);
            }
        } else {
            // Otherwise the label shows the prefix followed by the stored spin count, for example
            // prefix + 3.
            rewardState.label.setText(rewardState.prefix + rewardState.game.preferences.getInteger(GameConstants.spinKey, 0));
        }
    }
}
