/*
 * Loading screen that queues every atlas and sound with the shared asset manager, then on each
 * frame draws a splash layout and a progress bar and advances loading. Once loading finishes, it
 * builds the game's fonts, skin, message queue and connecting dialog, shows the menu and switches
 * to the home screen. The game's soundEnabled flag is set at the end of that step and marks it
 * done, so the setup runs once. Input, update and lifecycle hooks are left empty.
 */
package app.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class LoadingScreen extends InputScreen {
   private GameContext game;
   private SpriteBatch batch;
   private ColorBurst progressBar;
   private Sprite heartIcon;
   private Sprite heartsTitle;
   private Sprite leftSprite;
   private Sprite rightSprite;
   private Sprite background;


   public LoadingScreen(GameContext game) {
      this.game = game;
      this.batch = game.batch;
      // These load calls only queue the assets. Nothing is read until the asset manager's update
      // runs, and render calls it on every frame.
      CardAssets.assets.load("data/atlas/images.atlas", TextureAtlas.class);
      CardAssets.assets.load("data/atlas/city.atlas", TextureAtlas.class);
      CardAssets.assets.load("data/atlas/cardBacks.atlas", TextureAtlas.class);
      CardAssets.assets.load("data/sound/casino.ogg", Music.class);
      CardAssets.assets.load("data/sound/Button_Click.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Chips_Throwing_Sound_Effect.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Cashchip_sound.mp3", Sound.class);
      CardAssets.assets.load("data/sound/cardsound.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Card_Shuffling.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Final_Score_Sound.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Heart Break.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Black_Queen.mp3", Sound.class);
      CardAssets.assets.load("data/sound/offersound_effect.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Busted.mp3", Sound.class);
      CardAssets.assets.load("data/sound/bell.mp3", Sound.class);
      CardAssets.assets.load("data/sound/clock.mp3", Sound.class);
      CardAssets.assets.load("data/sound/Shot_to_the_moon.mp3", Sound.class);
      this.background = game.getSprite2("main_bg");
      this.leftSprite = game.getSprite2("l");
      this.rightSprite = game.getSprite2("r");
      this.heartIcon = game.getSprite2("heart_icon");
      this.heartsTitle = game.getSprite2("hearts_title");
      // The bar reuses ColorBurst's fields: speed is the full bar width of 200 pixels and
      // lineWidth its 5-pixel height. Its lower-left corner is at 300,100, so the bar runs from x
      // 300 to 500.
      this.progressBar = new ColorBurst(Color.GREEN);
      this.progressBar.speed = 200.0F;
      this.progressBar.lineWidth = 5.0F;
      ColorBurst bar = this.progressBar;
      bar.offsetX = 300.0F;
      bar.offsetY = 100.0F;
   }

   @Override
   public final void dispose() {}

   @Override
   public final void hide() {}

   @Override
   public final void onInput(float x, float y, GameConstants.TouchEvent event) {}

   @Override
   public final void onUpdate() {}

   @Override
   public final void pause() {}

   @Override
   public final void render(float delta) {
      // Coordinates assume an 800 by 480 layout. The left sprite is pinned to the top-left corner
      // and the right sprite to the bottom-right, while the icon and title are centred on x 400.
      this.batch.begin();
      this.batch.draw(this.background, 0.0F, 0.0F);
      this.batch.draw(this.leftSprite, 0.0F, 480.0F - this.leftSprite.getHeight());
      this.batch.draw(this.rightSprite, 800.0F - this.rightSprite.getWidth(), 0.0F);
      this.batch.draw(this.heartIcon, 400.0F - this.heartIcon.getWidth() / 2.0F, 220.0F);
      this.batch.draw(this.heartsTitle, 400.0F - this.heartsTitle.getWidth() / 2.0F, 220.0F);
      // Alignment 1 centres the text across the full 800-pixel width.
      this.game.font20.draw(this.batch, "Loading...", 0.0F, 127.0F, 800.0F, 1, true);
      ColorBurst bar = this.progressBar;
      // Progress runs from 0 to 1 and is scaled to a percentage, then capped at maxSize.
      bar.frame = (int)(CardAssets.assets.getProgress() * 100.0F);
      if(bar.frame > bar.maxSize) {
         bar.frame = bar.maxSize;
      }

      if(bar.color == null) {
         System.out.println("set color before rendering");
      } else {
         // The sprite batch is ended while the ShapeRenderer draws, since both cannot be active at
         // once. It is begun again afterwards because later drawing and the final end call expect
         // it open.
         this.batch.end();
         bar.shapes.setProjectionMatrix(this.game.camera.combined);
         bar.shapes.begin(ShapeRenderer.ShapeType.Filled);
         bar.shapes.setColor(Color.BLACK);
         // A black track of full width is drawn first, and the coloured fill is then drawn over
         // it.
         bar.shapes.rect(bar.offsetX, bar.offsetY, bar.speed, bar.lineWidth);
         float frame = bar.frame;
         float maxSize = bar.maxSize;
         float fullWidth = bar.speed;
         float ratio = frame / maxSize;
         bar.shapes.setColor(bar.color);
         // The fill width is the full width times frame over maxSize, computed in floating point:
         // with frame 50 and maxSize 100, the fill is 100 of the 200 pixels.
         bar.shapes.rect(bar.offsetX, bar.offsetY, fullWidth * ratio, bar.lineWidth);
         bar.shapes.end();
         this.batch.begin();
      }

      // Fonts and shared UI are built once, after every queued asset has loaded.
      if(CardAssets.assets.update() && !this.game.soundEnabled) {
         // This block is reached only after update reports that all queued assets are loaded.
         // Update is evaluated before the flag on every frame, so loading keeps advancing, and the
         // flag stops this block from repeating.
         GameContext game = this.game;
         game.digitalFont = FontFactory.TrueType.load("data/font/digital-7 (mono).ttf", 45, Color.WHITE);
         game.scoreFont = FontFactory.TrueType.load("data/font/digital-7 (mono).ttf", 65, Color.WHITE);
         game.cashFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 18, Color.YELLOW);
         game.timerFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 24, Color.WHITE);
         game.tableFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 26, Color.BLACK);
         game.buttonFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 30, Color.WHITE);
         game.playerFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 45, Color.WHITE);
         game.hintFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 105, Color.valueOf("ffc318ff"));
         game.labelFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 30, Color.YELLOW);
         game.offerListFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 14, Color.WHITE);
         game.dialogFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 22, Color.WHITE);
         game.opponentFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 26, Color.BLACK);
         game.chipsFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 27, Color.WHITE);
         game.footerFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 24, Color.WHITE);
         game.offerFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 24, Color.YELLOW);
         game.chipsCountFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 24, Color.valueOf("707070ff"));
         game.cashCountFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 33, Color.YELLOW);
         game.facebookFont = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 38, Color.WHITE);
         game.font28 = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 28, Color.WHITE);
         game.font32 = FontFactory.TrueType.load("data/font/BEBAS___.TTF", 32, Color.WHITE);
         game.menuFont = FontFactory.TrueType.load("data/font/Norasi.ttf", 17, Color.BLACK);
         game.headerFont = FontFactory.TrueType.load("data/font/Kingthings Clarity1.1.ttf", 23, Color.WHITE);
         game.smallFont = FontFactory.TrueType.load("data/font/king richard rg.ttf", 18, Color.WHITE);
         // The skin is built from the images atlas, which get can return here because update has
         // already reported every queued asset loaded.
         game.atlasSkin = new Skin(CardAssets.assets.get("data/atlas/images.atlas", TextureAtlas.class));
         game.messageBanner = new MessageQueue(game);
         game.roomState = new ConnectingDialog(game);
         this.game.activity.showMenu();
         // The menu is shown and the home screen set before the flag is raised, and this frame
         // still finishes by ending the batch below.
         this.game.setScreen(new HomeScreen(this.game));
         this.game.soundEnabled = true;
      }

      this.batch.end();
   }

   @Override
   public final void resize(int width, int height) {}

   @Override
   public final void resume() {}

   @Override
   public final void show() {}
}
