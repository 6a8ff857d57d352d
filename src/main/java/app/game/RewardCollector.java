package app.game;

public final class RewardCollector {
	
	private  TableSelectListener2 owner;

	public RewardCollector(TableSelectListener2 owner) {
		this.owner = owner;		
	}

	public final void collect(int reward) {
		// Zero or negative rewards change nothing.
		if(reward > 0) {
			new RewardPopup2(Menu.getGame(TableSelectListener2.getScreen(owner)), 0L, GameConstants.chipReward*reward, false).show(Menu.getGame(TableSelectListener2.getScreen(owner)).stage);
			// Chips grow by chipReward times reward, so reward 3 adds 3 × chipReward; the popup
			// shows the same amount.
			Menu.getGame(TableSelectListener2.getScreen(owner)).profile.setChips(Menu.getGame(TableSelectListener2.getScreen(owner)).profile.chips+(GameConstants.chipReward*reward));
			 // The key suffix is the saved social network name when online, else the login mode's
			 // name; the stored value is the reward count, not chips.
			 String identifier = Menu.getGame(TableSelectListener2.getScreen(owner)).loginMode == GameContext.LoginMode.ONLINE ? Menu.getGame(TableSelectListener2.getScreen(owner)).preferences.getString(GameConstants.socialNetworkNameKey):Menu.getGame(TableSelectListener2.getScreen(owner)).loginMode.name();
			Menu.getGame(TableSelectListener2.getScreen(owner)).preferences.putInteger(GameConstants.inviteKey+identifier, reward);
		}
	};

}
