/*
 * Pairs a numeric response code with a readable message built from BillingHelper.errorText for
 * that code.
 */
package app.game;

public final class ServerResponse
    {
        public int code;
        String message;

        public ServerResponse(int responseCode, String debugMessage)
        {
            this.code = responseCode;
            // A null, empty or whitespace-only debug message falls back to the bare error text;
            // otherwise the error text is appended in parentheses.
            if (debugMessage != null && debugMessage.trim().length()!=0)
            {
                this.message = debugMessage + " (response: " + BillingHelper.errorText(responseCode)+")";
            }
            else
            {
                this.message = BillingHelper.errorText(responseCode);
            }
        }

        @Override
        public final String toString()
        {
            // Concatenating with an empty string prints "null" rather than throwing when message
            // is null.
            return "" + this.message;
        }
    }
