/*
 * A Runnable that carries one of four jobs, chosen by kind, with its two inputs stored untyped in
 * first and second and cast back in run. Kind 0 applies an application status to a session, kind 1
 * hands a task to the background executor, and kind 2 delivers an event to a subscriber's target.
 * Any other kind stores an app instance id in the session settings.
 */
package cast.internal;

import ads.EventManager;
import ads.SessionSettings;

import core.Event;
import core.ExecutorTask;
import core.ListenerHolder;
import core.RunnableTask;
import core.Subscriber;
import core.ThreadPools;

public final class CastDispatchTask implements Runnable
{
    /**
     * The first constructor fixes this at 0 and the second takes it from the caller; any value
     * other than 0, 1 or 2 falls to the default branch, which casts its inputs to EventManager and
     * String.
     */
    public final int kind;
    public final Object first, second;
    
    public CastDispatchTask(final CastSession sess, final ApplicationStatus status)
    {
        kind = 0;
        first = sess;
        second = status;
    }
    
    public CastDispatchTask(final Object a, final Object b, final int type)
    {
        kind = type;        
        first = a;
        second = b;
    }
    
    @Override
    public final void run()
    {
        switch (kind)
        {
        case 0:
        {
            final var sess = (CastSession)first;
            final ApplicationStatus status = (ApplicationStatus)second;
            final String newStatusText = status.statusText;
            boolean hasChanged = false;
            if (!ConfigService.areEqual(newStatusText, sess.statusText)) {
                hasChanged = true;
                sess.statusText = newStatusText;
            }
            
            CastSession.LOGGER.log("hasChanged=%b, mFirstApplicationStatusUpdate=%b", hasChanged, sess.firstApplicationStatusUpdate);
            // A non-null listener is notified when the text differs or on the first update, so the
            // first status is reported even if the text is unchanged.
            if (sess.listener != null && (hasChanged || sess.firstApplicationStatusUpdate)) {
                sess.listener.onApplicationStatusChanged();
            }
            
            // Cleared after each run, so later identical statuses do not notify.
            sess.firstApplicationStatusUpdate = false;
            
            return;
        }
        case 1:
        {
            final var task = (ExecutorTask)first;
            final var run = (Runnable)second;
            
            ThreadPools.backgroundExecutor.execute(new RunnableTask(task, run, 0));
            return;
        }
        case 2:
        {
            final var holder = (ListenerHolder)first;
            final var event = (Event)second;
            
            ((Subscriber)holder.listener).target.deliver(event);
            return;
        }
        default:
        {
            final var svc = (EventManager)first;
            final var sig = (String)second;
            
            final boolean isChanged;
            final SessionSettings sessSettings = svc.service.settings();
            final String origSig = sessSettings.appInstanceId;
            
            // A null previous id does not count as a change; for example, null to "x" causes no
            // reset, while "x" to "y" does.
            isChanged = origSig != null && !origSig.equals(sig);
            sessSettings.appInstanceId = sig;
            
            if (isChanged) {
                // The reset happens after the new id is stored.
                svc.service.settings().reset();
            }
            
            return;
        }
        }
    }
}
