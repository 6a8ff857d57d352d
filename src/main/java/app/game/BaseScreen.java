/*
 * Builds a modal panel that takes keyboard and scroll focus from the stage while shown and gives
 * it back when dismissed. showOn records which actors outside the panel held focus, packs the
 * panel, adds it to the stage and runs an entrance action. dismissWith restores that focus, then
 * either removes the panel at once or blocks touches with a TouchBlocker while an exit action
 * plays before removal. The show and hide variants only choose between a slide of one screen
 * height and a fade, based on useFade.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

public class BaseScreen extends TextBubbleTable {

   /**
    * Focus holders saved by showOn and restored by dismissWith; each stays null when that focus
    * was empty or already inside this panel.
    */
   Actor previousKeyboardFocus;
   Actor previousScrollFocus;
   Table bodyTable;
   ObjectMap<Actor, Object> actorStates = new ObjectMap<>();
   boolean hidden;
   private PopupFocusListener stageListener;
   private Table contentTable;
   /**
    * Added only while an exit action runs, so the panel ignores touches during its dismiss
    * animation; showOn removes it again in case the panel is reshown before that action finishes.
    */
   private TouchBlocker captureListener = new TouchBlocker(this);
   public boolean useFade;

   /**
    * Shared by every panel: one alpha-only texture of screen size, registered as "bg", serves as
    * the bubble background drawable.
    */
   private static Skin skin = new Skin();

   static {
      skin.add("bg", new Texture(GameConstants.screenWidth, GameConstants.screenHeight, Pixmap.Format.Alpha));
   }


   public BaseScreen(BitmapFont font, Color color) {
      // The title is empty; the font and colour go into the bubble style together with the shared
      // "bg" drawable.
      super("", new TextBubbleTable.TextBubbleStyle(font, color, skin.getDrawable("bg")));

      this.setWidth(800.0F);
      this.setHeight(480.0F);
      this.acceptsEmptyHits = true;
      this.defaults().space(6.0F);
      // The content table expands to fill the upper cell, the body table sits on its own row below
      // it, and all three tables space their cells 6 px apart.
      this.contentTable = new Table(null);
      this.add(this.contentTable).expand().fill();
      this.row();
      this.add(this.bodyTable = new Table(null));
      this.contentTable.defaults().space(6.0F);
      this.bodyTable.defaults().space(6.0F);
      this.bodyTable.addListener(new ChildChangedListener(this));
      this.stageListener = new PopupFocusListener(this);
      this.addListener(new BackKeyListener(this));
   }

   protected void onShown() {
   }

   /** Takes the value registered in actorStates for the body table's button that was clicked. */
   protected void result(Object object) {
   }

   @Override
   protected void setStage(Stage stage) {
      // The focus listener is attached while the panel has no stage and taken off once it is
      // placed on one, before the superclass records the new stage.
      if (stage == null) {
         this.addListener(this.stageListener);
      } else {
         this.removeListener(this.stageListener);
      }

      super.setStage(stage);
   }

   public final BaseScreen showOn(Stage stage, Action action) {
      // Clears leftover enter or exit actions and the touch blocker, so showing a panel that is
      // still animating out starts from a clean state.
      this.clearActions();
      this.keepInStage = false;
      this.removeCaptureListener(this.captureListener);
      this.previousKeyboardFocus = null;
      Actor focus = stage.getKeyboardFocus();
      // Focus already inside the panel is not saved, so dismissing never hands focus back into the
      // panel itself.
      if (focus != null && !focus.isDescendantOf(this)) {
         this.previousKeyboardFocus = focus;
      }

      this.previousScrollFocus = null;
      focus = stage.getScrollFocus();
      if (focus != null && !focus.isDescendantOf(this)) {
         this.previousScrollFocus = focus;
      }

      // pack sets the size to the preferred size before the panel is added, so the centring in
      // show(Stage) uses the packed size.
      this.pack();
      stage.addActor(this);
      stage.setKeyboardFocus(this);
      stage.setScrollFocus(this);
      if (action != null) {
         this.addAction(action);
      }

      return this;
   }

   /** Shows the panel where it stands, running the given action (none when null). */
   public BaseScreen show(Stage stage, Action action) {
      return this.showOn(stage, action);
   }

   public BaseScreen show(Stage stage) {
      // Jumps one screen height below the centred place set below, then moves back up over 0.2 s.
      SequenceAction action = Actions.sequence(Actions.moveBy(0.0F, -480.0F), Actions.moveBy(0.0F, 480.0F, 0.2F));
      this.showOn(stage, this.useFade ? Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.4F, Interpolation.fade)) : action);
      // Rounds to whole pixels: a 800 x 480 stage and a 600 x 300 panel give (100, 90). The
      // position is set after showOn, and the move actions only run on later frames, so they move
      // relative to this place.
      this.setPosition((float)Math.round((stage.getWidth() - this.getWidth()) / 2.0F), (float)Math.round((stage.getHeight() - this.getHeight()) / 2.0F));
      return this;
   }

   public final void dismissWith(SequenceAction action) {
      Stage stage = this.getStage();
      if (stage != null) {
         this.removeListener(this.stageListener);
         // A saved actor that has since left the stage is dropped so focus is not handed to a
         // detached actor; focus is only restored when nothing outside the panel has taken it in
         // the meantime.
         if (this.previousKeyboardFocus != null && this.previousKeyboardFocus.getStage() == null) {
            this.previousKeyboardFocus = null;
         }

         Actor focus = stage.getKeyboardFocus();
         if (focus == null || focus.isDescendantOf(this)) {
            stage.setKeyboardFocus(this.previousKeyboardFocus);
         }

         if (this.previousScrollFocus != null && this.previousScrollFocus.getStage() == null) {
            this.previousScrollFocus = null;
         }

         focus = stage.getScrollFocus();
         if (focus == null || focus.isDescendantOf(this)) {
            stage.setScrollFocus(this.previousScrollFocus);
         }
      }

      // With an action the panel stays until the sequence ends, then the blocker is removed and
      // the panel detaches itself; with null it is removed at once.
      if (action != null) {
         this.addCaptureListener(this.captureListener);
         this.addAction(Actions.sequence(action, Actions.removeListener(this.captureListener, true), Actions.removeActor()));
      } else {
         this.remove();
      }

   }

   public void hide() {
      SequenceAction action = Actions.sequence(Actions.moveBy(0.0F, -480.0F, 0.2F));
      // Slides down one screen height from where it stands in 0.2 s, or fades out over 0.4 s when
      // useFade is set.
      this.dismissWith(this.useFade ? Actions.sequence(Actions.fadeOut(0.4F, Interpolation.fade), Actions.removeListener(this.captureListener, true), Actions.removeActor()) : action);
   }

   /**
    * close and dismiss both run hide, so they use the same slide or fade.
    */
   public void close() {
      this.hide();
   }

   public void dismiss() {
      this.hide();
   }

   /** Drops the panel: callers replace one pending dialog with another. */
   public void cancel() {
      this.hide();
   }

}
