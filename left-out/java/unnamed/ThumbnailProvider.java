/*
 * Serves image thumbnails through a ContentResolver. kind picks the data source createDataSource
 * builds: 1 gives a ResolverDataSource and any other value a UriDataSource.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailProvider implements ThumbnailQuery, LoaderFactory, FetcherFactory {

    public final int kind;

    public static final String[] DATA_PROJECTION = { "_data" };

    public final ContentResolver resolver;

    public ThumbnailProvider(ContentResolver contentResolver, int kind) {
        this.kind = kind;
        this.resolver = contentResolver;
    }

    @Override
    public DataSource createDataSource(Uri uri) {
        switch (this.kind) {
            case 1:
                return new ResolverDataSource(this.resolver, uri, 0);
            default:
                return new UriDataSource(1, uri, this.resolver);
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The image id is the Uri's last path segment, so a Uri ending in /42 selects image_id 42.
        // kind = 1 is MediaStore's MINI_KIND, and only the _data column is returned.
        String[] selectionArgs = { uri.getLastPathSegment() };
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public RequestHandler createRequestHandler(FontTable fontTable) {
        switch (kind) {
            case 1:
                // Both kinds get the same UriRequestHandler over this provider.
                return new UriRequestHandler(this);
            default:
                return new UriRequestHandler(this);
        }
    }
}
