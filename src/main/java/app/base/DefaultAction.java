package app.base;

import app.base2.BaseFragment;

/**
 * fetchData does nothing, so this fragment loads no data.
 */
public class DefaultAction extends BaseFragment
{
    @Override
    public void fetchData()
    {

    }

}
