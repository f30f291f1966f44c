/*
 * Sends a QueueBatcher's queued item ids to the MediaClient as one fetch request when the timer
 * fires. It does nothing while the queue is empty, an earlier result is still pending, or
 * sessionId is 0. When the client is disconnected, a not-connected result takes the place of the
 * request.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask {
  public final QueueBatcher batcher;

  public FlushTimerTask(QueueBatcher batcher) {
    this.batcher = batcher;
  }

  @Override
  public final void run() {
    QueueBatcher batcher = this.batcher;
    if (batcher.pendingItemIds.isEmpty() || batcher.pendingResult != null || batcher.sessionId == 0) {
      return;
    }
    ArrayDeque pending = batcher.pendingItemIds;
    MediaClient client = batcher.client;
    int[] ids = IntArrays.toArray(pending);
    client.getClass();
    ThreadChecks.checkMainThread();
    BasePendingResult result;
    if (!client.isConnected()) {
      result = MediaClient.createNotConnectedResult();
    } else {
      FetchItemsRequest request = new FetchItemsRequest(client, ids);
      MediaClient.enqueue(request);
      result = request;
    }
    // While pendingResult is non-null, later runs return at the first check, so only one fetch is
    // in flight from this task.
    batcher.pendingResult = result;
    result.i0(new QueueCallback(batcher, 1));
    // The queue is cleared only after the request has been issued, so the ids it held were all
    // sent.
    pending.clear();
  }
}
