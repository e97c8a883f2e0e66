/*
 * Callback that receives one CodeCardContent value through onResult.
 */
package app.signals;

public interface Listener
{
	void onResult(CodeCardContent data);
}
