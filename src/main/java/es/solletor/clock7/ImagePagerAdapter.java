/*
 * Gives a pager one page per image resource id. Each page is an inflated layout whose image view
 * shows that resource and reports taps through a listener holding the page position. Pages are
 * added to the container when created and removed when destroyed. The page view itself is the key
 * the pager tracks, which is why isViewFromObject compares by identity.
 */
package es.solletor.clock7;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImagePagerAdapter extends PagerAdapter {
    Context context;
    int[] imageIds;
    LayoutInflater inflater;
    final Back_Selection selection;

    public ImagePagerAdapter(Back_Selection selection, Context context,
                             int[] imageIds) {
        this.selection = selection;
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public final boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public final int getCount() {
        return this.imageIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.viewpager_itembg,
                container, false);

        ImageView pageImage = viewLayout.findViewById(R.id.flag);

        // Position stays below imageIds.length because the pager asks only for positions under
        // getCount.
        pageImage.setImageResource(imageIds[position]);

        pageImage.setOnClickListener(new PageClickListener(this,position));

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }
}
