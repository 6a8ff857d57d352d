/*
 * Grants chips for invited friends and records how many invites were rewarded.
 */
package app.game;

public final class RewardCollector {
	
	private  InviteFriendsClickListener owner;

	public RewardCollector(InviteFriendsClickListener owner) {
		this.owner = owner;		
	}

	public final void collect(int reward) {
		// Zero or negative rewards do nothing. For reward 3 it shows a popup, adds 3 × chipReward
		// chips to the profile, and saves 3 under inviteKey plus an identifier: the social network
		// name when online, otherwise the login mode's name.
		if(reward > 0) {
			new RewardPopup2(FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)), 0L, GameConstants.chipReward*reward, false).show(FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).stage);
			FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).profile.setChips(FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).profile.chips+(GameConstants.chipReward*reward));
			 String identifier = FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).loginMode == GameContext.LoginMode.ONLINE ? FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).preferences.getString(GameConstants.socialNetworkNameKey):FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).loginMode.name();
			FriendsPickerScreen.getGame(InviteFriendsClickListener.getScreen(owner)).preferences.putInteger(GameConstants.inviteKey+identifier, reward);
		}
	};

}
