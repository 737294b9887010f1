package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;

import java.awt.Component;
import java.awt.Cursor;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Loads data for a window off the event thread: execute runs queryFromServer in the background,
 * with the owner showing the wait cursor, then hands its result to actionPerformed on the event
 * thread.
 */
public abstract class AbstractDetailThread {

	private Component owner;

	public AbstractDetailThread(Component owner) {
		this.owner = owner;
	}

	public abstract Object queryFromServer() throws ServerActionException;

	public abstract void actionPerformed(Object vo) throws Exception;

	public void execute() {
		owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		new SwingWorker<Object, Object>() {
			protected Object doInBackground() throws Exception {
				return queryFromServer();
			}

			protected void done() {
				owner.setCursor(null);
				try {
					actionPerformed(get());
				} catch (ExecutionException e) {
					ClientUtil.showException(owner, e.getCause());
				} catch (Exception e) {
					ClientUtil.showException(owner, e);
				}
			}
		}.execute();
	}
}
