/*
 * Lists the goods of one order card, each with name, quantity, price and box; OrderTodayAdapter
 * creates one per order card view, gives it a shared view pool and submits the order's goods. Rows
 * come from a fixed layout whose four text views must all be present.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppUtils;
import app.store.holder.FourTextItemBinding;

import com.base.text.util.StringUtils;
import com.fenlavik.zyh.R;
import com.fenlavik.zyh.http.protocol.Bean;

public class TodayGoodsAdapter extends AbstractListAdapter<Bean.OrderTodayGood, FourTextItemBinding> {
    public final Activity activity;


    public TodayGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(FourTextItemBinding binding, Bean.OrderTodayGood good, int position) {
        binding.name.setText(good.name);
        // The quantity is shown as "x" followed by the number, e.g. "x2".
        binding.number.setText(AppUtils.getThreadBuilder().append("x").append(good.number).toString());
        StringUtils.setJoinedText("¥", AppUtils.formatPrice(good.price),binding.price);
        binding.box.setText(good.box);
    }

    @Override
    public FourTextItemBinding createBinding(ViewGroup parent, int viewType) {
        View view=activity.getLayoutInflater().inflate(R.layout.item_order_today_good, parent, false);
        String id;
        {
            // Checks box, name, number and price in that order; the first one missing sets id,
            // leaves the block and is named in the NullPointerException.
            AppCompatTextView box=(AppCompatTextView)view.findViewById(R.id.box);
            if (box != null) {
                AppCompatTextView name=(AppCompatTextView)view.findViewById(R.id.name);
                if (name != null) {
                    AppCompatTextView number=(AppCompatTextView)view.findViewById(R.id.number);
                    if(number!=null){
                        AppCompatTextView price=(AppCompatTextView)view.findViewById(R.id.price);
                        if(price!=null){
                            // The root must be a ConstraintLayout for this cast.
                            return new FourTextItemBinding((ConstraintLayout)view,box,name,number,price);
                        }else{
                            id="price";
                        }
                    }else{
                        id="number";
                    }
                }else{
                    id="name";
                }
            }else{
                id="box";
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
