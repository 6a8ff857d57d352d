/*
 * Handles socket events for a card-table session on both the hosting and the joining side.
 * Connection events set GameContext flags, reset its maps and post lobby or play-screen work to
 * the render thread through Gdx.app.postRunnable. Incoming messages are either a shutdown notice,
 * a JSON command after the first underscore that is answered or applied depending on
 * game.isServer, or a plain key_value move gathered in game.tableMap according to game.roundState.
 * Seat profiles live in game.botSeats under keys of the form "bot" plus the table position.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.hearts.model.ProfileData;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ServerEventHandler
  implements SocketListener
{
  final GameContext game;

  ServerEventHandler(GameContext game)
  {
    this.game = game;
  }

  @Override
  public final void onReady()
  {
	// Reaching this point makes this device the server, and the round starts in the joining phase.
	game.roundState = GameContext.RoundState.JOINNING;
    this.game.isServer = true;
    game.initMap();
    // The cast assumes the lobby is the current screen when the socket becomes ready.
    LobbyScreen lobby = (LobbyScreen)game.getScreen();
    Gdx.app.postRunnable(new RefreshRunnable(lobby));
  }

  @Override
  public final void onDisconnect()
  {
    // Any running room state is stopped before the play screen is told that the server is gone.
    if (this.game.roomState.running) {
      this.game.roomState.stop();
    }
    if ((game.getScreen() instanceof PlayScreen3)) {
      PlayScreen3 screen = (PlayScreen3)game.getScreen();
      // A stopped game has already ended, so no second notice is posted.
      if(screen.gameState.stopped) {
    	  return;
      }
      Gdx.app.postRunnable(new StartGameTask(screen, "Server Has Been Stoped.\n Please Try Again!"));
    }
  }

  @Override
  public final void onMessage(String data)
  {
	  System.out.println("Hearts.enclosing_method()" + data);
    // During joining a shutdown ends the game with a message; in any other phase the text before
    // the first underscore is passed on as an address to ChangeScreenRunnable.
    if (data.contains("shutdown")) {
      if ((game.getScreen() instanceof PlayScreen3)) {
    	if(game.roundState == GameContext.RoundState.JOINNING) {
    		PlayScreen3 screen = (PlayScreen3)game.getScreen();
        	if(screen.gameState.stopped) {
          	  return;
            }
        	Gdx.app.postRunnable(new StartGameTask(screen, "Server Has Been Stoped.\n Please Try Again!"));

    	}else {
    	   PlayScreen3 screen = (PlayScreen3)game.getScreen();
           String ip =  data.split("_")[0];
           if(screen.gameState.stopped) {
             return;
           }
           Gdx.app.postRunnable(new ChangeScreenRunnable(screen, ip));
    	}     
      }
      return;
    }

    // Messages without an underscore carry no key or payload and are dropped.
    if (!data.contains("_"))
      return;
    String parts[];
    if(data.contains("method")) {
    	JsonReader reader = new JsonReader();
    	// The limit of 2 splits only at the first underscore, so underscores inside the JSON
    	// payload stay intact.
    	JsonValue value = reader.parse(data.split("_", 2)[1]);
        if(value.has("method") && (value.getString("method").compareToIgnoreCase("disconnect") == 0)) {  	
           if ((game.getScreen() instanceof PlayScreen3)) {
          	String ipString = value.getString("ip");
          	Set<String> keys = game.botSeats.keySet();
          	// The loop breaks straight after remove, so the key-set iterator is never advanced
          	// after the map changes.
          	for (String k : keys){
  			  if(((ProfileData) game.botSeats.get(k)).add.compareToIgnoreCase(ipString) == 0) {
  				  game.botSeats.remove(k);
          		  break;
  			  }
  		    }
              PlayScreen3 screen = (PlayScreen3)game.getScreen();
              if(screen.gameState.stopped) {
           	   return;
              }
          	 Gdx.app.postRunnable(new ChangeScreenRunnable(screen, ipString));
                 return;
              }
          }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("AddBot") == 0)) { 
        	   System.out.println("Hearts.enclosing_method()");
               parseProfile(value);
              JsonObject object = new JsonObject();
      		object.addProperty("method","users_data");
              object.addProperty("data", game.gson.toJson(game.botSeats));
              game.sendSessionMessage(object.toString());
              return;
        	  
      }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("getGameData") == 0) && game.isServer){
    	  JsonObject object = new JsonObject();
          object.addProperty("method","gameData");
          object.addProperty("data", game.gson.toJson(game.tableMap));
          game.sendSessionMessage(object.toString());
          return;
      }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("get_usersDetails") == 0) && game.isServer){
    	  parseProfile(value);
    	  JsonObject object = new JsonObject();
  		  object.addProperty("method","users_data");
          object.addProperty("data", game.gson.toJson(game.botSeats));
          game.sendSessionMessage(object.toString());
          return;
      }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("gameData") == 0) && !game.isServer){
    	  if(!(game.getScreen() instanceof LobbyScreen) ){
    		  return;
    	  }
    	     value = reader.parse(value.get("data").asString());
    	     game.tableMap.put("hand", value.getString("hand"));
    	     game.tableMap.put("points", value.getString("points"));
    	     game.tableMap.put("cards", value.getString("cards"));
    	     game.tableMap.put("city", value.getString("city"));
    	     
        LobbyScreen lobby = (LobbyScreen)game.getScreen();
        String table = (String) game.tableMap.get("city");
        Gdx.app.postRunnable(new EnterTableRunnable(lobby, table));
        
          return;
      }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("users_data") == 0) && !game.isServer ){
    	  // The data field is a JSON array string of profiles, each stored through parseProfile.
    	  JsonValue array = reader.parse(value.get("data").asString());
    	  for (JsonValue profile : array)
          {
           parseProfile(profile);
          }
          return;
      }else if(value.has("method") && (value.getString("method").compareToIgnoreCase("newCards") == 0) && !game.isServer ){
    	  // The table map is cleared so only the newly dealt cards remain.
    	  game.tableMap.clear();	
    	  game.tableMap.put("cards", value.getString("cards"));	    	  
          return;
      } 
    }
    else
    switch (game.roundState) {
    case JOINNING:
    	game.nextHandRequests = 0;
    	return;
    case PASSING: 
    case PLAYING:
    	game.nextHandRequests = 0;
    parts = data.split("_");
    if(game.tableMap.containsKey(parts[0])) {
    	game.tableMap.put(parts[0], game.tableMap.get(parts[0]) + "," + parts[1]);
    }else{
    	game.tableMap.put(parts[0], parts[1]);
    }   
    break;
    
    case NEXTROUND: return;
    // Each playNext message after a finished round adds one to nextHandRequests; joining, passing
    // and playing reset the count to zero.
    case ROUND_FINISH: 
    	  if(data.contains("playNext")){
    		  game.nextHandRequests++;
    	  }
    	  break;
    default:
      break;
    }
  }
    
  /**
   * Builds a ProfileData from JSON fields; a seat that is already taken keeps its first profile,
   * and later ones for that seat are ignored.
   */
  private void parseProfile(JsonValue value) {
	  ProfileData profile = new ProfileData();         
      profile.setName(value.getString("name"));
      profile.setChips(value.getLong("chips"));
      profile.setCurrentDeck(value.getString("currentDeck"));
      profile.setAchivements(value.getString("achivements"));
      profile.setGamePlayed(value.getInt("game_played"));
      profile.recordWin(value.getInt("game_won"), LobbyScreen.City.atlantic.name());
      profile.setCurrentAvtar(value.getString("current_avtar"));
      profile.setXp(value.getLong("xp"));
      profile.img_url = value.getString("img_url");
      profile.add = value.getString("add");
      // The server assigns the next free seat itself, while clients take the position the server
      // sent.
      profile.tablePosition = game.isServer ? game.findFreeBotSeat() : value.getInt("tablePosition");
      profile.useSocialAvtar = value.getBoolean("useSocialAvtar");
      profile.isBot = value.getBoolean("isBot");
      if(!game.botSeats.containsKey("bot"+profile.tablePosition)) {
    	  game.botSeats.put("bot"+profile.tablePosition, profile);
      }
    
      System.out.println("Hearts.enclosing_method()" + game.botSeats.size());
  }
	
	
  @Override
  public final void onError(Exception e)
  {
    if (this.game.roomState.running) {
      this.game.roomState.stop();
    }
    // Stops any running room state before the toast, just as on disconnect.
    this.game.activity.showToast("Server not found!");
  }

@Override
public void onConnect(InetAddress address) {
	// On joining, the socket is marked open and the maps are reset before the lobby runs its
	// join-table step on the render thread.
	game.socketOpen = true;
	game.initMap();
	  LobbyScreen lobby = (LobbyScreen)game.getScreen();
	  Gdx.app.postRunnable(new JoinTableRunnable(lobby));
}

@Override
public void onClientLeft(InetAddress address) {
  	// Other peers are told which address left through a disconnect method message.
  	final Map<String, Object> newMap = new HashMap<String, Object>();
  	newMap.put("method", "disconnect");
  	newMap.put("ip", address);
	game.sendSessionMessage(game.gson.toJson(newMap));
	   // When the leaving address matches this session's id on the server, DisconnectCallback runs
	   // after a 1-second delay on the game's tween manager.
	   if(address.toString().contains(game.getSessionId()) && game.isServer) {
		   Timeline.createParallel().delay(1f).setCallback(new DisconnectCallback(this)).start(this.game.animationManager.tweenManager);
	   }
	
 }

@Override
public void onClientJoined(InetAddress address) {
}

}
