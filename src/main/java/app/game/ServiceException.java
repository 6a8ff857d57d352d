/*
 * Checked exception that carries a ServerResponse built from a code and message. The response's
 * message becomes the exception message, with an optional cause.
 */
package app.game;

public final class ServiceException extends Exception
{
	ServerResponse error;

	private ServiceException(ServerResponse response)
	{
		this(response, null);
	}

	public ServiceException(int code, String message)
	{
		this(new ServerResponse(code, message));
	}

	private ServiceException(ServerResponse response, Exception cause)
	{
		super(response.message, cause);
		this.error = response;
	}

	public ServiceException(int code, String message, Exception cause)
  {
    this(new ServerResponse(code, message), cause);
  }
}
