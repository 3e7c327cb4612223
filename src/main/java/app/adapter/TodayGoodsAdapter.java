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

/**
 * Lists the goods of one order inside an order card: box, name, quantity and price.
 */
public class TodayGoodsAdapter extends AbstractListAdapter<Bean.OrderTodayGood, FourTextItemBinding> {
    public final Activity activity;


    public TodayGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every bind of a recycled row, so each text is set from this item every time.
     */
    @Override
    public void bindItem(FourTextItemBinding binding, Bean.OrderTodayGood edge, int position) {
        String tag=edge.name;
        binding.name.setText(tag);
        binding.number.setText(AppUtils.getThreadBuilder().append("x").append(edge.number).toString());
        StringUtils.setJoinedText("¥", AppUtils.formatPrice(edge.price),binding.price);
        binding.box.setText(edge.box);
    }

    /**
     * Looks up each child in turn; the first one missing is named in the thrown exception.
     */
    @Override
    public FourTextItemBinding createBinding(ViewGroup parent, int viewType) {
        View view=activity.getLayoutInflater().inflate(2131427433, parent, false);
        String id;
        {
            AppCompatTextView box=(AppCompatTextView)view.findViewById(R.id.box);
            if (box != null) {
                AppCompatTextView name=(AppCompatTextView)view.findViewById(R.id.name);
                if (name != null) {
                    AppCompatTextView number=(AppCompatTextView)view.findViewById(R.id.number);
                    if(number!=null){
                        AppCompatTextView price=(AppCompatTextView)view.findViewById(R.id.price);
                        if(price!=null){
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
