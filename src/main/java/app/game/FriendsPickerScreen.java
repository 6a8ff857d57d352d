/*
 * The whole layout is built in the constructor on the 800x480 virtual screen, centred on 400,240.
 * The same friends Table is handed to the Select All listener, the Invite listener and the
 * SessionCallback, which is how all three reach the rows. act() ties the Loading label to
 * itemsLoaded on every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Friends picker for Facebook invites. The invitable friends are asked for when it opens and
 * listed as selectable rows (FriendsTableFiller); Select All ticks or clears every row, and Invite
 * sends the ticked names (InviteFriendsClickListener).
 */
public final class FriendsPickerScreen extends BaseScreen {
   private GameContext game;
   /** Set once the friends list has arrived. */
   boolean itemsLoaded;
   /** Whether Select All is ticked. */
   boolean allSelected;
   private Label loadingLabel;

   /**
    * Static accessor that lets helpers such as FriendsTableFiller reach the private game field.
    */
   public static GameContext getGame(FriendsPickerScreen menu) {
      return menu.game;
   }

   public FriendsPickerScreen(GameContext game) {
      super(game.font20, Color.WHITE);
      this.game = game;
      Image background = new Image(game.getDrawable2("bg/pop_back"));
      background.setSize(620.0F, 400.0F);
      background.setPosition(400.0F, 240.0F, Align.center);
      addActor(background);
      ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
      titleStyle.font = game.labelFont;
      titleStyle.up = game.getDrawable2("BLURRRRRR");
      ImageTextButton title = new ImageTextButton("Invite   Friends", titleStyle);
      title.setPosition(400.0F, 410.0F, Align.center);
      addActor(title);
      Image cross = new Image(game.getDrawable2("CROSS_NF"));
      cross.setPosition(695.0F, 425.0F, Align.center);
      addActor(cross);
      cross.addListener(new ClickHandler(this));

      Table friends = new Table();
      // Rows stack from the top, so a short list does not sit in the middle of the pane.
      friends.align(Align.top);
      ScrollPane scroller = new ScrollPane(friends);
      // Only vertical scrolling; the filler wraps rows three to a line, so only the height grows.
      scroller.setScrollingDisabled(true, false);
      // The pane spans x 110 to 690 and y 110 to 360, between the title at y 410 and the buttons
      // below y 95.
      scroller.setBounds(110.0F, 110.0F, 580.0F, 250.0F);
      addActor(scroller);
      Label.LabelStyle ls = new Label.LabelStyle();
      ls.font = game.timerFont;
      this.loadingLabel = new Label("Loading...", ls);
      this.loadingLabel.setPosition(400.0F, 240.0F, Align.center);
      addActor(this.loadingLabel);

      // Takes two star sprites and sits at 120,60 with size 150x30, left of the Invite button,
      // which spans x 335 to 465.
      SelectAllGroup selectAll = new SelectAllGroup(this, game.getSprite2("star_n"), game.getSprite2("star_f"));
      selectAll.setBounds(120.0F, 60.0F, 150.0F, 30.0F);
      addActor(selectAll);
      selectAll.addListener(new ToggleChildrenClickListener(this, friends));
      ImageTextButton.ImageTextButtonStyle bs = new ImageTextButton.ImageTextButtonStyle();
      bs.up = game.getDrawable2("button_bg");
      bs.font = game.timerFont;
      bs.fontColor = new Color(1, 0.6f, 0, 1);
      ImageTextButton invite = new ImageTextButton("Invite", bs);
      invite.setSize(130.0F, 39.0F);
      invite.setPosition(400.0F, 75.0F, Align.center);
      addActor(invite);
      invite.addListener(new InviteFriendsClickListener(this, friends));

      // Started last, once every actor and listener exists, so the callback works on a fully built
      // table.
      game.activity.loadInvitableFriends(new SessionCallback(this, friends));
   }

   /** The close cross. */
   final void onClicked() {
      close();
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      this.loadingLabel.setVisible(!this.itemsLoaded);
   }

   @Override
   protected final void onShown() {
      close();
   }
}
