/*
 * A template for actions: the constructor keeps the request context and fetches the session
 * config, and the final execute2 simply delegates to the subclass's onExecute.
 */
package app.game;

public abstract class BaseAction {
	
	protected RequestContext context;
	private SessionConfig sessionConfig;
	
	public BaseAction(RequestContext context) {
		this.sessionConfig = FacebookManager.getConfig();
        this.context= context;
	}
	
	protected abstract void onExecute();
	
	public final void execute2 () {
		onExecute();
	}
	
	
	

}
